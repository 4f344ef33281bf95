package api

interface ProfileService
